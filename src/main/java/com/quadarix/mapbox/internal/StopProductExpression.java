package com.quadarix.mapbox.internal;

import com.mapbox.maps.extension.style.expressions.generated.Expression;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * The operands of the product output at zoom 25: the circle's size times 2^3. With the 2^-22
 * factor of CircleSizeProductExpression it keeps a circle at its size in map units, doubling per
 * zoom level and equal to circleSize at zoom 22.
 */
final class StopProductExpression extends Lambda<Unit> implements Function1<Expression.ExpressionBuilder, Unit> {
    public static final StopProductExpression INSTANCE = new StopProductExpression();

    StopProductExpression() {
        super(1);
    }

    @Override
    public Unit invoke(Expression.ExpressionBuilder expressionBuilder) {
        Intrinsics.checkNotNullParameter(expressionBuilder, "$this$product");
        expressionBuilder.get(CircleSizeExpression.INSTANCE);
        expressionBuilder.literal(8.0);
        return Unit.INSTANCE;
    }
}
