/*
 * A plain holder of the description section's texts and tags; the texts start empty rather than
 * null.
 */
package com.ll.llgame.module.game_detail.model.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The description section of a game's introduction: its one-line summary, its full description
 * and its tags.
 */
public class GameDescriptionData {
    private String summary = "";
    private String description = "";
    /**
     * The list is final and returned as-is by getTags, so callers fill or clear the tags through
     * that list; there is no setter.
     */
    private final List<String> tags = new ArrayList<>();

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<String> getTags() {
        return tags;
    }
}
