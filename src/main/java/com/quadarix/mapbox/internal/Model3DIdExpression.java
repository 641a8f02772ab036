/*
 * Supplies "model3DId" as the key for a get block by adding it as a string literal to the builder.
 * The stateless block is shared through its single INSTANCE.
 */
package com.quadarix.mapbox.internal;

import com.mapbox.maps.extension.style.expressions.generated.Expression;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

final class Model3DIdExpression extends Lambda<Unit> implements Function1<Expression.ExpressionBuilder, Unit> {
    public static final Model3DIdExpression INSTANCE = new Model3DIdExpression();

    Model3DIdExpression() {
        super(1);
    }

    @Override
    public Unit invoke(Expression.ExpressionBuilder expressionBuilder) {
        // Throws on a null builder before any operand is added.
        Intrinsics.checkNotNullParameter(expressionBuilder, "$this$get");
        expressionBuilder.literal("model3DId");
        return Unit.INSTANCE;
    }
}
