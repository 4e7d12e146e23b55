/*
 * A Task list backed by a private ArrayList that is copied at construction. size, get, set, add,
 * removeAt and clear delegate to that list. contains, indexOf, lastIndexOf and remove(element) use
 * AbstractList's scans built on those calls and match tasks by equals.
 */
package app.tasks

import android.os.Handler
import java.util.AbstractList
import java.util.concurrent.atomic.AtomicInteger

/**
 * A mutable list of tasks.
 */

class TaskList : AbstractList<Task> {

  companion object {
    /**
     * Shared by every instance, so the first TaskList gets id 1 and the second gets 2, even when
     * they are built on different threads.
     */
    private val idCounter = AtomicInteger()
  }

  /**
   * Callback that receives a [TaskList].
   */
  interface ListChangeListener {
    fun onChanged(taskList: TaskList)
  }

  /**
   * [ListChangeListener] with an additional completion callback.
   */
  interface ListChangeObserver : ListChangeListener {
    fun onFinished()
  }

  var handler: Handler? = null

  // unique per instance, taken from a shared counter
  val instanceId: String = idCounter.incrementAndGet().toString()

  /**
   * Kept apart from the list contents, so size, get and iteration never include backlog tasks.
   */
  val backlog = ArrayList<Task>()

  private val items: ArrayList<Task>

  /**
   * Copies c, so later changes to the caller's collection do not show in this list.
   */
  constructor(c: Collection<Task>) {
    this.items = ArrayList(c)
  }

  constructor(vararg t: Task) {
    this.items = ArrayList(t.asList())
  }

  override val size: Int get() = items.size

  override fun add(index: Int, element: Task) {
    items.add(index, element)
  }

  override fun contains(element: Task): Boolean = super.contains(element)

  override fun indexOf(element: Task): Int = super.indexOf(element)

  override fun lastIndexOf(element: Task): Int = super.lastIndexOf(element)

  override fun remove(element: Task): Boolean = super.remove(element)

  override fun set(index: Int, element: Task) = items.set(index, element)

  override fun removeAt(index: Int) = items.removeAt(index)

  override fun add(element: Task) = items.add(element)

  override fun get(index: Int) = items.get(index)

  override fun clear() {
    items.clear()
  }

}
