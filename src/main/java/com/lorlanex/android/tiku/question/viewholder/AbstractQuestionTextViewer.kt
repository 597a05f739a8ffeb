package com.lorlanex.android.tiku.question.viewholder

/** The viewer that shows a question's text in a page: a presenter keeps the one in use. */
abstract class AbstractQuestionTextViewer
