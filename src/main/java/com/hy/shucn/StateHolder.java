/*
 * Holds the current slide, horizontal and simulation page-animation values, each set to its
 * DEFAULT by the constructor through resetDefaults, and replaced one at a time by the setters.
 */
package com.hy.shucn;

public final class StateHolder {
    public SlidePageAnim mode;
    public HorizontalPageAnim state;
    public SimulationPageAnim level;

    public StateHolder() {
        resetDefaults();
    }

    public HorizontalPageAnim getState() {
        return state;
    }

    public void setState(final HorizontalPageAnim tb) {
        this.state = tb;
    }

    public SimulationPageAnim getLevel() {
        return level;
    }

    public void setLevel(final SimulationPageAnim vb) {
        this.level = vb;
    }

    public SlidePageAnim getMode() {
        return mode;
    }

    public void setMode(final SlidePageAnim wb) {
        this.mode = wb;
    }

    /**
     * Can be called again later to return all three fields to DEFAULT together.
     */
    public void resetDefaults() {
        mode = SlidePageAnim.DEFAULT;
        state = HorizontalPageAnim.DEFAULT;
        level = SimulationPageAnim.DEFAULT;
    }
}
