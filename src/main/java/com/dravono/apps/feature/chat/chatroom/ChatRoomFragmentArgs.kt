/*
 * Holds the one required mode argument and moves it into and out of a Bundle or a SavedStateHandle
 * under the key "mode". The to-methods choose Parcelable or Serializable storage by checking the
 * ChatRoomMode class itself, not the value, so every instance takes the same branch. The
 * from-methods reverse this and throw when the key is absent or holds null, so a built instance
 * always has a non-null mode.
 */
package com.dravono.apps.feature.chat.chatroom

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.valsafen.android.internal.resources4.n
import java.io.Serializable

data class ChatRoomFragmentArgs(
  val mode: ChatRoomMode
) : n {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // If ChatRoomMode implemented both interfaces, Parcelable would win because it is tested
    // first.
    if (Parcelable::class.java.isAssignableFrom(ChatRoomMode::class.java)) {
      result.putParcelable("mode", this.mode as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ChatRoomMode::class.java)) {
      result.putSerializable("mode", this.mode as Serializable)
    } else {
      // Reached only if ChatRoomMode implements neither interface; an enum class takes the
      // Serializable branch, since every Java enum is Serializable.
      throw UnsupportedOperationException(ChatRoomMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ChatRoomMode::class.java)) {
      result.set("mode", this.mode as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ChatRoomMode::class.java)) {
      result.set("mode", this.mode as Serializable)
    } else {
      throw UnsupportedOperationException(ChatRoomMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ChatRoomFragmentArgs {
      // The class loader is set before get() so that unparceling a Parcelable ChatRoomMode can
      // resolve its class.
      bundle.setClassLoader(ChatRoomFragmentArgs::class.java.getClassLoader())
      val __mode : ChatRoomMode?
      if (bundle.containsKey("mode")) {
        if (Parcelable::class.java.isAssignableFrom(ChatRoomMode::class.java) ||
            Serializable::class.java.isAssignableFrom(ChatRoomMode::class.java)) {
          // A value of some other type under "mode" makes this cast throw ClassCastException, not
          // the IllegalArgumentException below.
          __mode = bundle.get("mode") as ChatRoomMode?
        } else {
          throw UnsupportedOperationException(ChatRoomMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // containsKey is true even for a key explicitly stored as null, so presence and null are
        // checked separately.
        if (__mode == null) {
          throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue")
      }
      return ChatRoomFragmentArgs(__mode)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChatRoomFragmentArgs {
      val __mode : ChatRoomMode?
      if (savedStateHandle.contains("mode")) {
        if (Parcelable::class.java.isAssignableFrom(ChatRoomMode::class.java) ||
            Serializable::class.java.isAssignableFrom(ChatRoomMode::class.java)) {
          __mode = savedStateHandle.get<ChatRoomMode>("mode")
        } else {
          throw UnsupportedOperationException(ChatRoomMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__mode == null) {
          throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue")
      }
      return ChatRoomFragmentArgs(__mode)
    }
  }
}
