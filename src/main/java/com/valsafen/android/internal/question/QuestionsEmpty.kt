/*
 * A single shared QuestionsItem that carries no data.
 */
package com.valsafen.android.internal.question

object QuestionsEmpty : QuestionsItem()
