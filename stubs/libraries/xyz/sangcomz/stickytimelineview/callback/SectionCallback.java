// Stand-in for StickyTimeLine's SectionCallback: where sections start and what their headers show.
// Position 0 always starts a section and is never asked.
package xyz.sangcomz.stickytimelineview.callback;

import xyz.sangcomz.stickytimelineview.model.SectionInfo;

public interface SectionCallback {
    boolean isSection(int position);

    SectionInfo getSectionHeader(int position);
}
