/*
 * Accumulates key:value search terms into one query string, each prefixed by its Logic marker;
 * callers append terms in order, then build returns the text.
 */
package com.zallenex.android;

class QueryBuilder {
    // Each term is prefixed with its logic marker: "+" for AND, nothing for OR.
    enum Logic {
        AND {
            @Override
            public String toString() {
                return "+";
            }
        },
        OR {
            @Override
            public String toString() {
                return "";
            }
        }
    }

    private String mString = "";

    QueryBuilder() {
    }

    void append(Logic logic, String key, String value) {
        // The first term gets no leading space; for example, AND a:1 then OR b:2 builds "+a:1
        // b:2".
        if (this.mString.isEmpty()) {
            this.mString = logic.toString() + key + ":" + value;
            return;
        }
        this.mString += " " + logic.toString() + key + ":" + value;
    }

    String build() {
        return this.mString;
    }
}
