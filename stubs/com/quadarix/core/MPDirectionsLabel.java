// Part of the stand-in for the venue-map SDK (com.quadarix.core), which is not served: how a route's
// labels look.
package com.quadarix.core;

/**
 * Holds a route label's text colour, label colour and text switch, set through Builder; unset
 * values stay 0 and false.
 */
public final class MPDirectionsLabel {
    private final int textColor;
    private final int labelColor;
    private final boolean textEnabled;

    private MPDirectionsLabel(int textColor, int labelColor, boolean textEnabled) {
        this.textColor = textColor;
        this.labelColor = labelColor;
        this.textEnabled = textEnabled;
    }

    public int getTextColor() { return textColor; }

    public int getLabelColor() { return labelColor; }

    public boolean isTextEnabled() { return textEnabled; }

    public static final class Builder {
        private int textColor;
        private int labelColor;
        private boolean textEnabled;

        public Builder setTextColor(int textColor) { this.textColor = textColor; return this; }

        public Builder setLabelColor(int labelColor) { this.labelColor = labelColor; return this; }

        public Builder setTextEnabled(boolean textEnabled) { this.textEnabled = textEnabled; return this; }

        public MPDirectionsLabel build() { return new MPDirectionsLabel(textColor, labelColor, textEnabled); }
    }
}
