package com.zaltenex.newclass.studycenter.homework.bean;

/**
 * One question of a saved answering record (DBQuestionRecord.recordJson holds a list of them): the
 * question with the answers the user had given, read back to go on answering.
 */
public class QuestionRecord extends QuestionInfo {
}
