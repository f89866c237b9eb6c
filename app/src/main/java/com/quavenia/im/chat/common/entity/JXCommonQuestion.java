/*
 * A plain holder of an id, a question and its answer, with getters but no setters; its values are
 * set on the public fields.
 */
package com.quavenia.im.chat.common.entity;

/**
 * A frequently asked question and its answer.
 */
public class JXCommonQuestion {

    public String id;
    public String question;
    public String answer;

    public String getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
