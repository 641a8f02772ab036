// Part of the stand-in for the venue-map SDK (com.quadarix.core), which is not served: the loaded
// venue's display settings.
package com.quadarix.core;

public final class MPSolution {
    private final MPSolutionConfig config = new MPSolutionConfig();

    public MPSolutionConfig getConfig() { return config; }
}
