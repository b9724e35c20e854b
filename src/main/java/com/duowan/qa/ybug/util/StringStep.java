package com.duowan.qa.ybug.util;

/**
 * A Step rendered as date plus free text; lifecycle, name and view fields are ignored, so
 * lifecycle may stay null.
 */
public class StringStep extends Step {
    private String description = "";

    public StringStep() {
    }

    public void buildString(StringBuilder sb) {
        sb.append(this.date);
        sb.append(" ");
        sb.append(this.description);
    }

    public StringStep setDescription(String description) {
        this.description = description;
        return this;
    }
}
