package com.quadarix.mapbox.internal

import com.mapbox.maps.extension.style.expressions.generated.Expression
import org.junit.Assert.assertEquals
import org.junit.Test

/** The venue map's circle size expression: scaled with the zoom so that a circle keeps its size in map units. */
class MapExpressionsTest {

    @Test
    fun circleSizeStopsKeepTheSizeInMapUnits() {
        val atZoomZero = Expression.ExpressionBuilder("*").also { CircleSizeProductExpression.INSTANCE.invoke(it) }.build()
        assertEquals("[\"*\", [\"get\", \"circleSize\"], " + Math.pow(2.0, -22.0) + "]", atZoomZero.toString())
        // The stop at zoom 25: its input first, then circleSize * 2^(25 - 22).
        val stop = Expression.ExpressionBuilder("stop").also { ScaledStopExpression.INSTANCE.invoke(it) }.build()
        assertEquals("[\"stop\", 25, [\"*\", [\"get\", \"circleSize\"], 8.0]]", stop.toString())
    }
}
