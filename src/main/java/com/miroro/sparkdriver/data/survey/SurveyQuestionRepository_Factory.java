/*
 * With no constructor arguments, create() always returns the one shared INSTANCE, while get() and
 * newInstance() build a new repository, holding no survey step, on each call.
 */
package com.miroro.sparkdriver.data.survey;

import dagger.internal.Factory;

public final class SurveyQuestionRepository_Factory implements Factory<SurveyQuestionRepository> {
  private static final SurveyQuestionRepository_Factory INSTANCE = new SurveyQuestionRepository_Factory();

  @Override
  public SurveyQuestionRepository get() {
    return newInstance();
  }

  public static SurveyQuestionRepository_Factory create() {
    return INSTANCE;
  }

  public static SurveyQuestionRepository newInstance() {
    return new SurveyQuestionRepository();
  }
}
