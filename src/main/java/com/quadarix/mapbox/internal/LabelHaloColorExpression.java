/*
 * Adds the string literal "labelHaloColor" as the sole operand of a get block, so the enclosing
 * expression reads that feature property. The block keeps no state and is shared through INSTANCE.
 */
package com.quadarix.mapbox.internal;

import com.mapbox.maps.extension.style.expressions.generated.Expression;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

final class LabelHaloColorExpression extends Lambda<Unit> implements Function1<Expression.ExpressionBuilder, Unit> {
    public static final LabelHaloColorExpression INSTANCE = new LabelHaloColorExpression();

    LabelHaloColorExpression() {
        super(1);
    }

    @Override
    public Unit invoke(Expression.ExpressionBuilder expressionBuilder) {
        // A null receiver builder throws here.
        Intrinsics.checkNotNullParameter(expressionBuilder, "$this$get");
        expressionBuilder.literal("labelHaloColor");
        return Unit.INSTANCE;
    }
}
