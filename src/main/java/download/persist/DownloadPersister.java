/*
 * Writes download task records to a DownloadStore built over the shared TaskDatabase. The state
 * code of a group record decides whether the write is an insert, an update or a delete. A single
 * lazily created instance holds the store. onTaskStateChanged handles the writes driven by state,
 * and saveTask forces an update of a task and its sub-tasks.
 */
package download.persist;

import app.base.util.log.Logger;
import app.main.core.module.download.db.TaskDatabase;
import app.main.core.module.download.record.SubTaskRecord;
import app.main.core.module.download.record.TaskGroupRecord;
import app.main.core.module.download.record.TaskRecordDto;

public class DownloadPersister {
  public DownloadStore store;
  public static DownloadPersister instance;
  public DownloadPersister(){
    store = new DownloadStore(TaskDatabase.getInstance());
  }

  /**
   * Synchronized so that concurrent first calls build only one persister and one store.
   */
  public static synchronized DownloadPersister getInstance(){
    if (instance == null){
      instance = new DownloadPersister();
    }
    return instance;
  }

  public void onTaskStateChanged(TaskGroupRecord groupRecord){
    switch (groupRecord.getState()){
      // State 3 removes the task first by record and then by its task id; sub-tasks are not
      // touched in this branch.
      case 3:
        store.deleteTask(groupRecord.getRecord());
        store.deleteTaskById(groupRecord.getRecord().getTaskId());
        break;
      case 1:
        store.updateTask(groupRecord.getRecord());
        for (SubTaskRecord subTask : groupRecord.getRecord().getSubTasks()){
          store.updateSubTask(subTask);
        }
        break;
      case 4:
        store.updateTask(groupRecord.getRecord());
        for (SubTaskRecord subTask : groupRecord.getRecord().getSubTasks()){
          store.updateSubTask(subTask);
        }
        break;
      case 7:
        // State 7 is the only case that inserts, and the task row goes in before its sub-task
        // rows.
        store.insertTask(groupRecord.getRecord());
        for (SubTaskRecord subTask : groupRecord.getRecord().getSubTasks()){
          store.insertSubTask(subTask);
        }
        break;
      case 6:
        Logger.e("DOWNLOAD_STATE_DONE",
               "Perisister changeManInfo IN FINISH ");
        store.updateTask(groupRecord.getRecord());
        for (SubTaskRecord subTask : groupRecord.getRecord().getSubTasks()){
          store.updateSubTask(subTask);
        }
        break;
      // Any other state writes nothing.
      default:
    }
  }

  public void saveTask(TaskRecordDto task){
    store.updateTask(task);
    for (SubTaskRecord subTask : task.getSubTasks()){
      store.updateSubTask(subTask);
    }
  }
}
