/*
 * Builds the operands of a product expression: the feature's circleSize, read through a get that
 * uses CircleSizeExpression, followed by a fixed double factor. The result is that property
 * multiplied by the factor.
 */
package com.quadarix.mapbox.internal;

import com.mapbox.maps.extension.style.expressions.generated.Expression;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

final class CircleSizeProductExpression extends Lambda<Unit> implements Function1<Expression.ExpressionBuilder, Unit> {
    public static final CircleSizeProductExpression INSTANCE = new CircleSizeProductExpression();

    CircleSizeProductExpression() {
        super(1);
    }

    @Override
    public Unit invoke(Expression.ExpressionBuilder expressionBuilder) {
        Intrinsics.checkNotNullParameter(expressionBuilder, "$this$product");
        expressionBuilder.get(CircleSizeExpression.INSTANCE);
        // The factor is a double literal; changing it rescales every value this product yields.
        expressionBuilder.literal(2.384185791015625E-7);
        return Unit.INSTANCE;
    }
}
