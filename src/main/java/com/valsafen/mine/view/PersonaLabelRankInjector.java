/*
 * Single-method interface that receives a PersonaLabelRankActivity for injection.
 */
package com.valsafen.mine.view;

public interface PersonaLabelRankInjector {
  void injectPersonaLabelRankActivity(PersonaLabelRankActivity personaLabelRankActivity);
}
