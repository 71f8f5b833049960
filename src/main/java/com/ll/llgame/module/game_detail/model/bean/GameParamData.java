/*
 * Keeps an ordered list of name/value pairs that IntroPresenter fills in the order they should be
 * shown. Each add appends a new immutable Param, so the order of the add calls is the display
 * order.
 */
package com.ll.llgame.module.game_detail.model.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The parameter section of a game's introduction: named values (version, size, category ...) in
 * the order they are shown.
 */
public class GameParamData {

    /** One parameter: its name and its value as shown. */
    public static final class Param {
        private final String name;
        private final String value;

        public Param(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Duplicate names are kept. getParams hands out this same list, so whatever a caller changes
     * there is what gets shown.
     */
    private final List<Param> params = new ArrayList<>();

    public void add(String name, String value) {
        params.add(new Param(name, value));
    }

    public List<Param> getParams() {
        return params;
    }
}
