// Stand-in for WorkManager's StartStopToken (work-runtime internals under another name): marks one
// run of a work spec.
package worktracking;

import workspec.WorkSpecId;

public final class WorkTracker {
    public final WorkSpecId id;

    public WorkTracker(WorkSpecId id) {
        this.id = id;
    }
}
