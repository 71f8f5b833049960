/*
 * Converts between the live download objects (DownloadTask, TaskRecord) and the persisted record
 * types (TaskRecordDto, SubTaskRecord, TaskGroupRecord). toDto passes each of a task's records
 * through toSubTask to fill its sub-task list. toGroup wraps a status plus DTOs for one task and
 * for every task in a group. fromDto and fromSubTask rebuild live objects from stored data. The
 * two directions copy different field sets, so a round trip from DTO to task and back to DTO keeps
 * only the fields both sides map.
 */
package download.persist;

import com.store.app.module.download.entity.TaskEntity;
import app.main.core.module.download.task.DownloadTask;
import app.main.core.module.download.task.DownloadTaskFactory;
import app.main.core.module.download.task.TaskBuilder;
import app.main.core.module.download.task.TaskGroup;
import app.main.core.module.download.task.TaskRecord;
import app.main.core.module.download.task.listener.TaskListener;
import app.main.core.module.download.record.SubTaskRecord;
import app.main.core.module.download.record.TaskGroupRecord;
import app.main.core.module.download.record.TaskRecordDto;

import java.util.ArrayList;

public class TaskConverter {
  public static SubTaskRecord toSubTask(TaskRecord record) {
    SubTaskRecord subTask = new SubTaskRecord();
    // The sub-task's task id comes from the owning task's entity key, not from the record, so the
    // record must be attached to a task that has an entity.
    subTask.setTaskId(record.getTask().getEntity().getKey());
    subTask.setSubId(record.getSubId());
    subTask.setSavePath(record.getSavePath());
    subTask.setProgress(record.getProgress());
    subTask.setStatus(record.getStatus());
    subTask.setSpeed(record.getSpeed());
    subTask.setFileName(record.getFileName());
    subTask.setTotalSize(record.getTotalSize());
    return subTask;
  }

  public static TaskRecord fromSubTask(SubTaskRecord subTask, DownloadTask task,
      TaskListener listener) {
    // The error code and extra info come from the parent task's entity, while the id, file name
    // and sub id come from the stored sub-task; the listener and task are handed to the builder.
    TaskRecord record = TaskBuilder.build(task.getEntity().getErrorCode(), subTask.getTaskId(),
        subTask.getFileName(),
        task.getEntity().getExtraInfo(),
         subTask.getSubId(), listener, task);
    // Beyond the builder arguments, only progress, save path and task id are carried back from the
    // stored sub-task.
    record.setProgress(subTask.getProgress());
    record.setSavePath(subTask.getSavePath());
    record.setTaskId(subTask.getTaskId());
    return record;
  }

  public static TaskGroupRecord toGroup(int status, TaskGroup group, DownloadTask task) {
    TaskGroupRecord groupRecord = new TaskGroupRecord();
    groupRecord.setState(status);
    // toDto returns null for a null task, so the group's own record can be null while the sub list
    // is still built from the group.
    groupRecord.setRecord(toDto(task));
    ArrayList<TaskRecordDto> subList = new ArrayList<TaskRecordDto>();
    for (DownloadTask t : group.getTasks()) {
      subList.add(toDto(t));
    }
    groupRecord.setSubTasks(subList);
    return groupRecord;
  }


  public static DownloadTask fromDto(TaskRecordDto dto) {
    TaskEntity entity = new TaskEntity();
    entity.setFileName(dto.getFileName());
    entity.setSavePath(dto.getSavePath());
    entity.setKey(dto.getTaskId());
    entity.setUrl(dto.getUrl());
    entity.setStatus(dto.getState());
    entity.setSpeed(dto.getSpeed());
    entity.setProgress(dto.getProgress());
    entity.setSize(dto.getTotalSize());
    entity.setDownloaded(dto.getDownloadedSize());
    entity.setCreateTime(dto.getCreateTime());
    entity.setGroupId(dto.getGroupId());
    entity.setVersion(dto.getVersion());
    entity.setSpeed(dto.getSpeed());
    entity.setExtra(dto.getExtra());
    entity.setSubTaskList(dto.getSubTasks());
    // The factory builds the task from the entity first; task-level fields such as name, network
    // and size are set afterwards.
    DownloadTask task = DownloadTaskFactory.create(entity);
    task.setTaskName(dto.getTaskName());
    task.setNetwork(dto.getNetwork());
    // setReserved returns a task that replaces the local reference, so the later setters and build
    // act on that returned object.
    task = task.setReserved(dto.getReserved());
    task.setExtraInfo(dto.getExtraInfo());
    task.setSize(dto.getSize());
    return task.build();
  }

  public static TaskRecordDto toDto(DownloadTask task) {
    if (task == null) {
      return null;
    }
    TaskRecordDto dto = new TaskRecordDto();
    dto.setTaskId(task.getEntity().getKey());
    dto.setExtra(task.getExtra());
    dto.setSpeed(task.getSpeed());
    dto.setFileName(task.getEntity().getFileName());
    dto.setMimeType(task.getEntity().getMimeType());
    dto.setTotalSize(task.getTotalBytes());
    dto.setState(task.getEntity().getStatus());
    dto.setCreateTime(task.getCreateTime());
    dto.setFinishTime(task.getEntity().getFinishTime());
    dto.setAuto(task.getEntity().getAutoDownload());
    dto.setDownloadedSize(task.getDownloadedBytes());
    dto.setUrl(task.getEntity().getUrl());
    dto.setErrorCode(task.getEntity().getErrorCode());
    dto.setErrorMsg(task.getEntity().getErrorMsg());
    dto.setExtraInfo(task.getEntity().getExtraInfo());
    dto.setGroupId(task.getEntity().getGroupId());
    dto.setPackageName(task.getEntity().getPackageName());
    dto.setReserved(task.getEntity().getReserved());
    dto.setMode(task.getMode());
    dto.setTag(task.getEntity().getTagName());
    dto.setSize(task.getSize());
    dto.setNetwork(task.getEntity().getNetwork());
    dto.setVersion(task.getEntity().getVersion());
    dto.setSavePath(task.getEntity().getSavePath());
    ArrayList<SubTaskRecord> subList = new ArrayList<SubTaskRecord>();
    // One SubTaskRecord is made per TaskRecord, in the task's record order; a task with no records
    // yields an empty list, never null.
    for (TaskRecord record : task.getRecords()){
      subList.add(toSubTask(record));
    }
    dto.setSubTasks(subList);
    return dto;
  }
}
