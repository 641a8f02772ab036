package sdk.pendo.io.serializers

import sdk.pendo.io.i2.KSerializer
import sdk.pendo.io.m2.BooleanArraySerializer
import sdk.pendo.io.m2.BooleanSerializer
import sdk.pendo.io.m2.ByteArraySerializer
import sdk.pendo.io.m2.ByteSerializer
import sdk.pendo.io.m2.CharArraySerializer
import sdk.pendo.io.m2.CharSerializer
import sdk.pendo.io.m2.DoubleArraySerializer
import sdk.pendo.io.m2.DoubleSerializer
import sdk.pendo.io.m2.FloatArraySerializer
import sdk.pendo.io.m2.FloatSerializer
import sdk.pendo.io.m2.IntArraySerializer
import sdk.pendo.io.m2.IntSerializer
import sdk.pendo.io.m2.LongArraySerializer
import sdk.pendo.io.m2.LongSerializer
import sdk.pendo.io.m2.NullableSerializer
import sdk.pendo.io.m2.ShortArraySerializer
import sdk.pendo.io.m2.ShortSerializer
import sdk.pendo.io.m2.StringSerializer
import sdk.pendo.io.m2.UnitSerializer

/**
 * A serializer for the [Boolean] type. Like the other functions in this file, it returns the same
 * instance on every call rather than building a new one.
 */
public fun Boolean.Companion.booleanSerializer(): KSerializer<Boolean> = BooleanSerializer

/**
 * A serializer for the [Byte] type.
 */
public fun Byte.Companion.byteSerializer(): KSerializer<Byte> = ByteSerializer

/**
 * A serializer for the [Char] type.
 */
public fun Char.Companion.charSerializer(): KSerializer<Char> = CharSerializer

/**
 * A serializer for the [Double] type.
 */
public fun Double.Companion.doubleSerializer(): KSerializer<Double> = DoubleSerializer

/**
 * A serializer for the [Float] type.
 */
public fun Float.Companion.floatSerializer(): KSerializer<Float> = FloatSerializer

/**
 * A serializer for the [Int] type.
 */
public fun Int.Companion.intSerializer(): KSerializer<Int> = IntSerializer

/**
 * A serializer for the [Long] type.
 */
public fun Long.Companion.longSerializer(): KSerializer<Long> = LongSerializer

/**
 * A serializer for the [Short] type.
 */
public fun Short.Companion.shortSerializer(): KSerializer<Short> = ShortSerializer

/**
 * A serializer for the [String] type.
 */
public fun String.Companion.stringSerializer(): KSerializer<String> = StringSerializer

/**
 * A serializer for the [Unit] type.
 */
public fun Unit.unitSerializer(): KSerializer<Unit> = UnitSerializer

/**
 * A serializer for nullable variant of the given type.
 */
public fun <T : Any> KSerializer<T>.nullableSerializer(): KSerializer<T?> {
    // If the descriptor already reports nullable, this serializer is returned unchanged, so
    // calling this twice never wraps one NullableSerializer in another. The unchecked cast only
    // widens the type argument to T?, which holds because that serializer already accepts null.
    @Suppress("UNCHECKED_CAST")
    return if (!descriptor.isNullable) NullableSerializer(this) else this as KSerializer<T?>
}

/**
 * A serializer for arrays of booleans.
 */
public fun booleanArraySerializer(): KSerializer<BooleanArray> = BooleanArraySerializer

/**
 * A serializer for arrays of bytes.
 */
public fun byteArraySerializer(): KSerializer<ByteArray> = ByteArraySerializer

/**
 * A serializer for arrays of chars.
 */
public fun charArraySerializer(): KSerializer<CharArray> = CharArraySerializer

/**
 * A serializer for arrays of doubles.
 */
public fun doubleArraySerializer(): KSerializer<DoubleArray> = DoubleArraySerializer

/**
 * A serializer for arrays of floats.
 */
public fun floatArraySerializer(): KSerializer<FloatArray> = FloatArraySerializer

/**
 * A serializer for arrays of integers.
 */
public fun intArraySerializer(): KSerializer<IntArray> = IntArraySerializer

/**
 * A serializer for arrays of longs.
 */
public fun longArraySerializer(): KSerializer<LongArray> = LongArraySerializer

/**
 * A serializer for arrays of shorts.
 */
public fun shortArraySerializer(): KSerializer<ShortArray> = ShortArraySerializer
