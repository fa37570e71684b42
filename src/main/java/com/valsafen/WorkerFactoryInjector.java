package com.valsafen;

import androidx.hilt.work.HiltWorkerFactory;

public final class WorkerFactoryInjector {
  public final a9.a<HiltWorkerFactory> workerFactoryProvider;

  public WorkerFactoryInjector(a9.a<HiltWorkerFactory> workerFactoryProvider) {
    this.workerFactoryProvider = workerFactoryProvider;
  }

  /**
   * Sets MCApplication.workerFactory directly; the stored provider is not read by this method.
   */
  public static void injectWorkerFactory(MCApplication instance, HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }
}
