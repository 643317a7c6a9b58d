package com.calvator;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

/**
 * The task is only stored and is not passed to Thread, so Thread's own run does not call it.
 */
public abstract class AbstractCalvaTorSyncThread extends Thread
{
	protected Handler handler;
	protected Runnable task;
	protected Context context;
	protected Bundle extras;
	
	/**Stores the handler, task, extras and context used by the sync thread.
	 * */
	public AbstractCalvaTorSyncThread(Handler handler, Runnable task, Bundle extras, Context context)
	{
		super();
		this.handler = handler;
		this.context = context;
		this.task = task;
		this.extras = extras;
	}

}
