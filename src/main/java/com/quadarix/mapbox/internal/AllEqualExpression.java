/*
 * Fills a condition block by adding two eq sub-expressions to the builder it receives, first the
 * one built by FirstEqualsConditionExpression and then the one built by
 * SecondEqualsConditionExpression. The block is stateless, so its single INSTANCE is shared.
 */
package com.quadarix.mapbox.internal;

import com.mapbox.maps.extension.style.expressions.generated.Expression;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

final class AllEqualExpression extends Lambda implements Function1<Expression.ExpressionBuilder, Unit> {
    public static final AllEqualExpression INSTANCE = new AllEqualExpression();

    AllEqualExpression() {
        // Arity 1 matches the single builder argument of Function1.
        super(1);
    }

    @Override
    public Unit invoke(Expression.ExpressionBuilder expressionBuilder) {
        // Throws on a null builder; the label names the receiver in the error message.
        Intrinsics.checkNotNullParameter(expressionBuilder, "$this$all");
        expressionBuilder.eq(FirstEqualsConditionExpression.INSTANCE);
        expressionBuilder.eq(SecondEqualsConditionExpression.INSTANCE);
        return Unit.INSTANCE;
    }
}
