// Stand-in for the Mapbox Maps style expression (com.mapbox.maps.extension.style.expressions), which
// is not served. It builds the expression as the style's JSON array form, e.g.
// ["*", ["get", "circleSize"], 2.0]; no map evaluates it here.
package com.mapbox.maps.extension.style.expressions.generated;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class Expression {
    private final String operator;
    private final List<Object> arguments;

    private Expression(String operator, List<Object> arguments) {
        this.operator = operator;
        this.arguments = Collections.unmodifiableList(arguments);
    }

    public String getOperator() {
        return operator;
    }

    public List<Object> getArguments() {
        return arguments;
    }

    /** The JSON array form of the expression. */
    @Override
    public String toString() {
        StringBuilder json = new StringBuilder("[\"").append(operator).append('"');
        for (Object argument : arguments) {
            json.append(", ").append(argument instanceof String ? "\"" + argument + "\"" : argument);
        }
        return json.append(']').toString();
    }

    /** Collects the arguments of one operator; each block call adds a nested expression. */
    public static class ExpressionBuilder {
        private final String operator;
        private final List<Object> arguments = new ArrayList<>();

        public ExpressionBuilder(String operator) {
            this.operator = operator;
        }

        public ExpressionBuilder literal(String value) {
            arguments.add(value);
            return this;
        }

        public ExpressionBuilder literal(double value) {
            arguments.add(value);
            return this;
        }

        public ExpressionBuilder literal(long value) {
            arguments.add(value);
            return this;
        }

        public ExpressionBuilder get(Function1<ExpressionBuilder, Unit> block) {
            return nested("get", block);
        }

        public ExpressionBuilder product(Function1<ExpressionBuilder, Unit> block) {
            return nested("*", block);
        }

        public Expression build() {
            return new Expression(operator, new ArrayList<>(arguments));
        }

        private ExpressionBuilder nested(String nestedOperator, Function1<ExpressionBuilder, Unit> block) {
            ExpressionBuilder builder = new ExpressionBuilder(nestedOperator);
            block.invoke(builder);
            arguments.add(builder.build());
            return this;
        }
    }
}
