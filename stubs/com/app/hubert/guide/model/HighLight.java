// Stand-in for the NewbieGuide library's HighLight (com.app.hubert.guide.model): the shape of a highlight.
package com.app.hubert.guide.model;

public interface HighLight {

    enum Shape {
        /** A clear circle enclosing the view. */
        CIRCLE
    }
}
