/*
 * Adds the string literal "labelHaloBlur" to the builder it receives, supplying the property key
 * for a get block. The stateless block is reused through its single INSTANCE.
 */
package com.quadarix.mapbox.internal;

import com.mapbox.maps.extension.style.expressions.generated.Expression;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

final class LabelHaloBlurExpression extends Lambda<Unit> implements Function1<Expression.ExpressionBuilder, Unit> {
    public static final LabelHaloBlurExpression INSTANCE = new LabelHaloBlurExpression();

    LabelHaloBlurExpression() {
        super(1);
    }

    @Override
    public Unit invoke(Expression.ExpressionBuilder expressionBuilder) {
        // A null builder fails here, before the literal is added.
        Intrinsics.checkNotNullParameter(expressionBuilder, "$this$get");
        expressionBuilder.literal("labelHaloBlur");
        return Unit.INSTANCE;
    }
}
