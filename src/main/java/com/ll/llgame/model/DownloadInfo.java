/*
 * Stores metadata for one download task (the game record as bytes, icon URL, title, finish time
 * and flags) by serializing it with Java object streams into one ".config" file per task id under
 * `FilePaths.downloadConfigDir`. It also reads and writes a list of games needing update in a
 * length-prefixed binary file. Both writers write a ".temp" file first and only then move it onto
 * the target, so the old file is not touched while writing. The readers swallow errors: a missing
 * or unreadable task file gives a default object, and a bad list file gives the records parsed
 * before the failure.
 */
package com.ll.llgame.model;

import app.model.GameInfo;
import app.storage.FilePaths;
import app.chat.file.FileUtils;
import app.base.util.log.Logger;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 本地存储的对象
 */
public class DownloadInfo implements java.io.Serializable
{
	/**
	 * Objects are read back with `ObjectInputStream`, so changing this constant makes every
	 * existing ".config" file fail to load, and `initSoftDataFromFile` then falls back to an empty
	 * object.
	 */
	private static final long	serialVersionUID	= 6637071735654830345L;
	public static final String	TAG					= "DownloadInfo";
	
	public String				mTaskId				= "";			// 添加任务的ID
	public byte[]				mSoftData;							// 软件详情
	public String				mIconUrl			= "";
	public String				mFinishTime			= "";			// 完成时间
	public long					mFinishTimeMili		= 0;			// 完成毫秒数
	public String				mTitleName			= "";			// 软件名称
	public boolean				mIsAuto				= false;		// 是否是需要更新的软件
	public boolean				mIsUserStop			= false;		// 是否是用户手动停止的

	/**
	 * 通过任务数据构建临时数据对象
	 */
	public static DownloadInfo buildTempSoftInfo(GameInfo navRecord)
	{
		// Only the record bytes, icon and title are filled; the task id, finish time and flags
		// keep their defaults, and nothing is written to disk.
		DownloadInfo xxSoftInfo = new DownloadInfo();
		xxSoftInfo.mSoftData = navRecord.toByteArray();
		xxSoftInfo.mIconUrl = navRecord.getBase().getThumbnail().getUrl();
		xxSoftInfo.mTitleName = navRecord.getBase().getAppName();
		return xxSoftInfo;
	}

	/**
	 * 从文件中读该Info
	 */
	public static DownloadInfo initSoftDataFromFile(String taskID)
	{
		DownloadInfo xxSoftInfo;
		try
		{
			// This is the same name `saveXxSoftDataInFile` moves its temp file to, so a task id
			// maps to exactly one file.
			String path = FilePaths.downloadConfigDir + taskID + ".config";
			java.io.ObjectInputStream in = new java.io.ObjectInputStream(new java.io.FileInputStream(path));

			xxSoftInfo = (DownloadInfo) in.readObject();

			in.close();
		}
		catch (Throwable t)
		{
			t.printStackTrace();
			// Any failure, including a missing file or a cast error, yields an instance with empty
			// strings, zero time, false flags and null `mSoftData`.
			xxSoftInfo = new DownloadInfo();
		}
		return xxSoftInfo;
	}

	/**
	 * 从文件中读需要更新的游戏记录
	 * 
	 * @param modifyTime
	 *        文件修改时间
	 */
	public static ArrayList<GameInfo> loadNeedUpdateGamesFromFile(String filePath, ArrayList<Long> modifyTime)
	{
		ArrayList<GameInfo> needUpdateSoftList = new ArrayList<GameInfo>();
		File file = new File(filePath);
		// `modifyTime` is an out-parameter, cleared and given exactly one element before the
		// existence check; for a missing file `File.lastModified` gives 0.
		modifyTime.clear();
		modifyTime.add(file.lastModified());
		if (!file.exists())
		{
			return needUpdateSoftList;
		}
		try
		{
			DataInputStream in = new DataInputStream(new FileInputStream(file));
			// The layout matches `saveNeedUpdateGamesToFile`: an int count, then per record an int
			// length and that many bytes. For example, records of 10 and 20 bytes take 4+4+10+4+20
			// = 42 bytes.
			int recordCount = in.readInt();

			for (int i = 0; i < recordCount; i++)
			{
				byte[] data;
				int len = in.readInt();
				data = new byte[len];
				in.read(data);
				Logger.log(TAG, "read len-->" + len);
				GameInfo navRecord = GameInfo.parseFrom(data);
				if (null != navRecord)
				{
					needUpdateSoftList.add(navRecord);
				}
			}
			in.close();
		}
		catch (Exception e)
		{
			// Records added before the exception are still returned, so a damaged file can yield a
			// partial list.
			e.printStackTrace();
			Logger.log(TAG, e.getMessage());
		}
		return needUpdateSoftList;
	}

	/**
	 * 把所有需要更新的游戏存储到指定文件中
	 * 
	 * @param needUpdateSoftList
	 *        需要更新的游戏
	 * @param filePath
	 *        目标文件
	 * @return 是否成功
	 */
	public static boolean saveNeedUpdateGamesToFile(ArrayList<GameInfo> needUpdateSoftList, String filePath)
	{
		// The target is replaced only after the whole list is written to the temp file. Only
		// `IOException` is caught, so other exceptions reach the caller.
		String tempFilePath = filePath + ".temp";
		try
		{
			DataOutputStream out = new DataOutputStream(new FileOutputStream(tempFilePath));

			out.writeInt(needUpdateSoftList.size());
			for (GameInfo navRecord : needUpdateSoftList)
			{
				byte[] data = navRecord.toByteArray();
				out.writeInt(data.length);
				out.write(data);
				Logger.log(TAG, "write len-->" + data.length);
			}
			out.close();

			FileUtils.move(tempFilePath, filePath);
			FileUtils.delete(tempFilePath);
			return true;
		}
		catch (IOException e)
		{
			e.printStackTrace();
			Logger.log(TAG, e.getMessage());
		}
		return false;
	}

	/**
	 * 将该Info存入文件
	 */
	public static boolean saveXxSoftDataInFile(GameInfo navRecord, String taskID, String curTime,
	long curTimeMili,
			boolean isAuto, boolean isUserStop)
	{
		boolean isOk;

		try
		{
			// Uses the same write-then-move scheme; the final name is the path
			// `initSoftDataFromFile` reads.
			String tempPath = FilePaths.downloadConfigDir + taskID + ".config.temp";
			DownloadInfo xxSoftInfo = new DownloadInfo();
			xxSoftInfo.mTaskId = taskID;
			if (null != navRecord)
			{
				xxSoftInfo.mSoftData = navRecord.toByteArray();
			}
			xxSoftInfo.mIconUrl = navRecord.getBase().getThumbnail().getUrl();
			xxSoftInfo.mTitleName = navRecord.getBase().getAppName();
			xxSoftInfo.mFinishTime = curTime;
			xxSoftInfo.mFinishTimeMili = curTimeMili;
			xxSoftInfo.mIsAuto = isAuto;
			xxSoftInfo.mIsUserStop = isUserStop;

			java.io.ObjectOutputStream out = new java.io.ObjectOutputStream(new java.io.FileOutputStream(tempPath));
			out.writeObject(xxSoftInfo);
			out.close();

			FileUtils.move(tempPath, FilePaths.downloadConfigDir + taskID + ".config");

			FileUtils.delete(tempPath);
			isOk = true;
		}
		catch (Throwable t)
		{
			// Every `Throwable` is turned into a false result here rather than propagated.
			isOk = false;
			t.printStackTrace();
		}

		return isOk;
	}

}
