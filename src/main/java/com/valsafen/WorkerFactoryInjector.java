/*
 * Holds a HiltWorkerFactory provider and offers a static method that assigns a worker factory to
 * an MCApplication's workerFactory field.
 */
package com.valsafen;

import androidx.hilt.work.HiltWorkerFactory;

public final class WorkerFactoryInjector {
  public final javax.inject.Provider<HiltWorkerFactory> workerFactoryProvider;

  public WorkerFactoryInjector(javax.inject.Provider<HiltWorkerFactory> workerFactoryProvider) {
    this.workerFactoryProvider = workerFactoryProvider;
  }

  public static void injectWorkerFactory(MCApplication instance, HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }
}
