/*
 * Fills a stop block with two operands in order: the integer literal 25 as the stop's input, then
 * a product built by StopProductExpression as the output at that input. Swapping the two calls
 * would swap input and output.
 */
package com.quadarix.mapbox.internal;

import com.mapbox.maps.extension.style.expressions.generated.Expression;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

final class ScaledStopExpression extends Lambda<Unit> implements Function1<Expression.ExpressionBuilder, Unit> {
    public static final ScaledStopExpression INSTANCE = new ScaledStopExpression();

    ScaledStopExpression() {
        super(1);
    }

    @Override
    public Unit invoke(Expression.ExpressionBuilder expressionBuilder) {
        Intrinsics.checkNotNullParameter(expressionBuilder, "$this$stop");
        // A Long literal, so the stop input is an integer number rather than a double.
        expressionBuilder.literal(25L);
        expressionBuilder.product(StopProductExpression.INSTANCE);
        return Unit.INSTANCE;
    }
}
