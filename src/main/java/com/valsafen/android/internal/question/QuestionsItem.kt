/*
 * Sealed base of question list entries, with Question and QuestionsEmpty as subclasses.
 */
package com.valsafen.android.internal.question

sealed class QuestionsItem
