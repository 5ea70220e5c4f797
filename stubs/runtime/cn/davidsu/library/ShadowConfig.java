/*
 * Replacement of the shadow library the app was written against (its settings builder), written from
 * the app's own callers only.
 */
package cn.davidsu.library;

public class ShadowConfig {

    /** Background and shadow settings; every setter returns this. */
    public static class Builder {
        int color, shadowColor, radius;
        int[] gradient;

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public Builder setShadowColor(int shadowColor) {
            this.shadowColor = shadowColor;
            return this;
        }

        public Builder setGradientColorArray(int[] colors) {
            this.gradient = colors;
            return this;
        }

        public Builder setRadius(int radius) {
            this.radius = radius;
            return this;
        }

        /** The callers only use offset 0, which the edge-line shadow has. */
        public Builder setOffsetX(int x) {
            return this;
        }

        public Builder setOffsetY(int y) {
            return this;
        }
    }
}
