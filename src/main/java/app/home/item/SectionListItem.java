/*
 * Row holding a list of SectionData, a list of TagData, a selected index and an ActionInfo,
 * reported with item type 1004 and with every interaction flag false. The list and action setters
 * return this for chaining, while setSelectedIndex returns nothing.
 */
package app.home.item;

import com.chad.library.adapter.base.entity.ItemData;

import java.util.List;

public class SectionListItem extends ItemData {

    public List<SectionData> sections;

    public List<TagData> tags;

    /**
     * Starts at 0 and is stored as given; nothing here checks it against the size of sections or
     * tags, so callers must keep it in range.
     */
    public int selectedIndex = 0;

    public ActionInfo actionInfo;

    public List<SectionData> getSections() {
        return sections;
    }

    public List<TagData> getTags() {
        return tags;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public ActionInfo getActionInfo() {
        return actionInfo;
    }

    public SectionListItem setSections(List<SectionData> sections) {
        this.sections = sections;
        return this;
    }

    public SectionListItem setTags(List<TagData> tags) {
        this.tags = tags;
        return this;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public SectionListItem setActionInfo(ActionInfo actionInfo) {
        this.actionInfo = actionInfo;
        return this;
    }

    @Override // g.g.a.a.a.f.c
    public int getItemType() {
        return 1004;
    }

    @Override // g.g.a.a.a.f.c
    public boolean isClickable() {
        return false;
    }

    @Override // g.g.a.a.a.f.c
    public boolean isExpandable() {
        return false;
    }

    @Override // g.g.a.a.a.f.c
    public boolean isLongClickable() {
        return false;
    }
}
