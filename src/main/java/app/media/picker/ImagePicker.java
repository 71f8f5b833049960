/*
 * Holds the state of one media-picking session in a shared singleton: the active PickerOptions,
 * the ordered selection, the loaded folders with the current folder, an output file and the
 * selection listeners. Many getters just forward to the options. getSelectError decides whether an
 * item may be added, returning a message or null. setSelected then changes the selection and
 * notifies every listener. setFolders keeps the chosen folder only if the same folder still sits
 * at that index. clearAll empties the session but keeps the options and outputFile.
 */
package app.media.picker;

import android.content.Context;

import com.veltevio.chat_lib.R;
import com.veltevio.chat_lib.common.media.imagepicker.view.CropImageView;

import app.im.chat.common.media.model.MediaItem;
import app.im.chat.common.media.picker.display.DisplayConfig;
import app.im.chat.common.media.picker.folder.MediaFolder;
import app.im.chat.common.media.picker.option.DefaultPickerOptions;
import app.im.chat.common.media.picker.option.PickerOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImagePicker {

    public interface SelectionListener {
        void onItemSelected(MediaItem item, boolean isSelected);
    }

    public PickerOptions options;
    public List<SelectionListener> listeners;
    /**
     * Order is kept: getSelectedIndex numbers items from 1 in this order. This class only clears
     * the list and never reassigns it.
     */
    public ArrayList<MediaItem> selectedItems = new ArrayList<>();

    public boolean canSelectMore() {
        // Once the maximum is lowered below the current selection, getRemainingCount goes negative
        // and this still returns false.
        return getRemainingCount() > 0;
    }

    public boolean isMultiMode() {
        return options.isMultiMode();
    }

    public boolean isShowCamera() {
        return options.isShowCamera();
    }

    public boolean isCameraEnabled() {
        return options.isCameraEnabled();
    }

    public boolean isSelected(MediaItem item) {
        return selectedItems.contains(item);
    }

    public boolean isAllSelected(List<MediaItem> item) {
        return selectedItems.containsAll(item);
    }

    public int currentFolderIndex = 0;
    public MediaFolder currentFolder = null;
    public List<MediaFolder> folders;
    public File outputFile;

    public String getSelectError(Context context, MediaItem item) {
        // This is checked first, so a full selection reports the count limit even for an item that
        // would also fail a later check.
        if (!this.canSelectMore()) {
            return context.getString(R.string.choose_max_num,
                    getMaxCount());
        } else {
            // 允许视频与图片混选时只校验视频时长
            if (options.isMixSelect()) {
                // In mixed mode only the upper video length is checked. For example, with
                // getMaxVideoDuration 15 the limit is 15000 ms, so a 15001 ms video is rejected
                // and the minimum is not applied.
                if (item.isVideo()
                        && item.getDuration() > getOptions().getMaxVideoDuration() * 1000) {
                    return context.getString(R.string.choose_video_duration_max_tip,
                            getOptions().getMaxVideoDuration());
                }
            } else {
                boolean hasVideo = false;
                for (MediaItem selected : selectedItems) {
                    if (selected.isVideo()) {
                        hasVideo = true;
                        break;
                    }
                }
                // Any selected non-video counts as an image. With an empty selection both flags
                // are false, so only the duration checks below can reject.
                boolean hasImage = selectedItems.size() > 0 && !hasVideo;
                // This check and the next two allow at most one video and forbid mixing videos
                // with images.
                if (hasVideo && item.isVideo()) {
                    return context.getString(R.string.choose_max_num_video,
                            1);
                }
                if (hasVideo && !item.isVideo()) {
                    return context.getString(R.string.choose_video_photo);
                }
                if (hasImage && item.isVideo()) {
                    return context.getString(R.string.choose_video_photo);
                }
                if (item.isVideo() && item.getDuration() < getOptions().getMinVideoDuration() * 1000) {
                    return context.getString(R.string.choose_video_duration_min_tip);
                }

                if (item.isVideo()
                        && item.getDuration() > getOptions().getMaxVideoDuration() * 1000) {
                    return context.getString(R.string.choose_video_duration_max_tip,
                            getOptions().getMaxVideoDuration());
                }
            }

        }
        return null;
    }

    public File getCameraFile(Context context) {
        return options.getCameraFile(context);
    }

    public boolean isVideoEnabled() {
        return options.isVideoEnabled();
    }

    public boolean isMultiSelectEnabled() {
        return options.isMultiSelectEnabled();
    }

    public ArrayList<MediaItem> getCurrentItems() {
        // Needs setFolders to have supplied a list with an entry at currentFolderIndex, or
        // List.get throws.
        return folders.get(currentFolderIndex).items;
    }

    /**
     * 通知图片选中
     */
    public final void notifySelectionChanged(MediaItem item, boolean selected) {
        if (this.listeners == null) {
            return;
        }
        for (SelectionListener l : this.listeners) {
            l.onItemSelected(item, selected);
        }
    }

    public void removeListener(SelectionListener listener) {
        if (this.listeners == null) {
            return;
        }
        this.listeners.remove(listener);
    }

    public final void resetCurrentFolder(List<MediaFolder> folders) {
        // Folder 0 is kept as is. For any other index, the folder at the same position in the new
        // list must match the current one, otherwise the picker falls back to folder 0. The new
        // list needs an entry at that index.
        int currentFolderIndex = getCurrentFolderIndex();
        if (currentFolderIndex != 0) {
            MediaFolder currentFolder = getCurrentFolder();
            MediaFolder targetFolder = folders.get(currentFolderIndex);
            // Matches by reference or equals. A null current folder only matches a null entry.
            if (!(currentFolder == targetFolder || (currentFolder != null && currentFolder.equals(targetFolder)))) {
                setCurrentFolderIndex(0);
            }
        }
    }

    public int getSelectedIndex(MediaItem item) {
        // Numbering is one-based: for a selection [a, b, c], b gives 2. An absent item runs the
        // loop to 4, which exceeds the size 3, so the method returns 0.
        int index = 1;
        for (MediaItem current : selectedItems) {
            if (current.equals(item)) {
                break;
            }
            index++;
        }
        return index > selectedItems.size() ? 0 : index;
    }

    public void setCurrentFolderIndex(int index) {
        currentFolderIndex = index;
        // An index past the end, or no folder list, keeps the given index but leaves currentFolder
        // null.
        if (folders != null && folders.size() > index) {
            currentFolder = folders.get(index);
        } else {
            currentFolder = null;
        }
    }

    public void setFolders(List<MediaFolder> folders) {
        // Assigned before resetCurrentFolder so that a fallback to index 0 reads folder 0 from the
        // new list.
        this.folders = folders;
        resetCurrentFolder(folders);
    }

    public void setOptions(PickerOptions options) {
        // validate runs before the assignment, so if it throws, the previous options stay in
        // effect.
        options.validate();
        this.options = options;
    }

    public void setOutputFile(File outputFile) {
        this.outputFile = outputFile;
    }

    public static ImagePicker instance;

    public static ImagePicker getInstance() {
        // The unlocked test skips the lock once the instance exists. The second test inside the
        // lock stops two threads from both creating one.
        if (instance == null) {
            synchronized (ImagePicker.class) {
                if (instance == null) {
                    instance = new ImagePicker();
                }
            }
        }
        return instance;
    }


    public ImagePicker() {
        options = DefaultPickerOptions.create();
    }

    public int getCurrentFolderIndex() {
        return currentFolderIndex;
    }


    public int getCropWidth() {
        return options.getCropWidth();
    }

    public int getCropHeight() {
        return options.getCropHeight();
    }

    public DisplayConfig getDisplayConfig() {
        return options.getDisplayConfig();
    }

    public PickerOptions getOptions() {
        return options;
    }

    public int getMaxCropWidth() {
        return options.getMaxCropWidth();
    }

    public int getAspectRatio() {
        return options.getAspectRatio();
    }

    public PickerOptions.PickerStyle getPickerStyle() {
        return options.getPickerStyle();
    }

    public int getSelectedCount() {
        return selectedItems.size();
    }

    public int getRemainingCount() {
        // For example, a maximum of 9 with 3 selected gives 6.
        return getMaxCount() - selectedItems.size();
    }

    public int getMaxCount() {
        return options.getMaxCount();
    }

    public int getMinCount() {
        return options.getMinCount();
    }

    public ArrayList<MediaItem> getSelectedItems() {
        // Returns the live list, so changes made through it do not notify listeners.
        return selectedItems;
    }

    public boolean isCropEnabled() {
        return options.isCropEnabled();
    }

    public MediaFolder getCurrentFolder() {
        return currentFolder;
    }

    public boolean isPreviewEnabled() {
        return options.isPreviewEnabled();
    }

    public CropImageView.CropStyle getCropStyle() {
        return options.getCropStyle();
    }

    public boolean isShowPreview() {
        return options.isShowPreview();
    }


    public File getOutputFile() {
        return outputFile;
    }

    public String getTitle() {
        return options.getTitle();
    }

    public void addListener(SelectionListener listener) {
        if (this.listeners == null) {
            this.listeners = new ArrayList<>();
        }
        this.listeners.add(listener);
    }

    /**
     * 调整图片选中状态
     */
    public void setSelected(MediaItem item, boolean select) {
        if (select) {
            // Adding an item already present does nothing, and removal drops the first equal item.
            // Listeners are told in both cases, even when the list did not change.
            if (!this.selectedItems.contains(item)) {
                this.selectedItems.add(item);
            }
        } else {
            this.selectedItems.remove(item);
        }
        this.notifySelectionChanged(item, select);
    }

    public void clearAll() {
        if (listeners != null) {
            listeners.clear();
            listeners = null;
        }

        if (folders != null) {
            // This empties the list object that was passed to setFolders, so a caller still
            // holding it sees it cleared.
            folders.clear();
            folders = null;
        }

        if (selectedItems != null) {
            selectedItems.clear();
        }

        currentFolderIndex = 0;
    }

    public void clearSelected() {
        if (selectedItems != null) {
            selectedItems.clear();
        }
    }


}
