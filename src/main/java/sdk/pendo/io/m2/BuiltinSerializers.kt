/*
 * Exposes kotlinx.serialization's built-in serializers for primitives, String, Unit and the
 * primitive arrays as top-level values under fixed names, plus a helper that makes any serializer
 * nullable. Callers import these names instead of calling the library's factories themselves.
 */
package sdk.pendo.io.m2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

// kotlinx.serialization's built-in serializers under their relocated names; each is the real one.

val BooleanSerializer: KSerializer<Boolean> = Boolean.serializer()
/**
 * Each value is created once, when this file's class is initialized, and is then shared by every
 * caller.
 */
val ByteSerializer: KSerializer<Byte> = Byte.serializer()
val CharSerializer: KSerializer<Char> = Char.serializer()
val DoubleSerializer: KSerializer<Double> = Double.serializer()
val FloatSerializer: KSerializer<Float> = Float.serializer()
val IntSerializer: KSerializer<Int> = Int.serializer()
val LongSerializer: KSerializer<Long> = Long.serializer()
val ShortSerializer: KSerializer<Short> = Short.serializer()
val StringSerializer: KSerializer<String> = String.serializer()
val UnitSerializer: KSerializer<Unit> = Unit.serializer()
/**
 * The library function is called by its full name because the bare name here would resolve to this
 * value itself.
 */
val BooleanArraySerializer: KSerializer<BooleanArray> = kotlinx.serialization.builtins.BooleanArraySerializer()
val ByteArraySerializer: KSerializer<ByteArray> = kotlinx.serialization.builtins.ByteArraySerializer()
val CharArraySerializer: KSerializer<CharArray> = kotlinx.serialization.builtins.CharArraySerializer()
val DoubleArraySerializer: KSerializer<DoubleArray> = kotlinx.serialization.builtins.DoubleArraySerializer()
val FloatArraySerializer: KSerializer<FloatArray> = kotlinx.serialization.builtins.FloatArraySerializer()
val IntArraySerializer: KSerializer<IntArray> = kotlinx.serialization.builtins.IntArraySerializer()
val LongArraySerializer: KSerializer<LongArray> = kotlinx.serialization.builtins.LongArraySerializer()
val ShortArraySerializer: KSerializer<ShortArray> = kotlinx.serialization.builtins.ShortArraySerializer()

/** The nullable form of [serializer]. */
fun <T : Any> NullableSerializer(serializer: KSerializer<T>): KSerializer<T?> = serializer.nullable
