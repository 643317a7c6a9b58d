/*
 * Abstract Callable base carrying an args array; subclasses supply call().
 */
package com.h.calvator.util;

import java.util.concurrent.Callable;

abstract class TaskCallable implements Callable
{

  Object args[];
  private TaskCallable() {
  }

  TaskCallable(byte b)
  {
      this();
  }
}
