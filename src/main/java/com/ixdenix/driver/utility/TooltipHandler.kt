/*
 * Shows tooltips one at a time from a FIFO queue. Each task runs when it reaches the head of the
 * queue. The next task starts when the current task's listener fires or when dismissCurrentTask
 * removes the head. clear empties the queue without showing anything.
 */
package com.ixdenix.driver.utility

class TooltipHandler {
	private val tasks = ArrayList<ToolTipTask>()
	fun interface TaskListener {
		fun onTaskFinished()
	}

	fun enqueue(toolTipMethod: (TooltipHandler.TaskListener) -> Unit) {
		synchronized(this) {
			tasks.add(ToolTipTask(toolTipMethod))
			if (tasks.size == 1) {
				showTask(tasks[0])
			}
		}
	}

	fun clear() {
		tasks.clear()
	}

	fun hasTasks(): Boolean {
		return !tasks.isEmpty()
	}

	fun dismissCurrentTask() {
		if (!tasks.isEmpty()) {
			tasks.removeAt(0)
		}
		if (!tasks.isEmpty()) {
			showTask(tasks[0])
		}
	}

	private fun showTask(task: ToolTipTask) {
		task.tooltipMethod.invoke(TaskListener {
			// Removes this task wherever it sits and, if it was still queued, shows the new head.
			if (tasks.remove(task) && !tasks.isEmpty()) {
				showTask(tasks[0])
			}
		})
	}

	private data class ToolTipTask(val tooltipMethod: (TaskListener) -> Unit)

}
