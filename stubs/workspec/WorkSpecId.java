// Stand-in for WorkManager's WorkGenerationalId (work-runtime internals under another name): a
// work spec's id and generation.
package workspec;

import java.util.Objects;

public final class WorkSpecId {
    public final String workSpecId;
    public final int generation;

    public WorkSpecId(String workSpecId, int generation) {
        this.workSpecId = workSpecId;
        this.generation = generation;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WorkSpecId && workSpecId.equals(((WorkSpecId) other).workSpecId)
                && generation == ((WorkSpecId) other).generation;
    }

    @Override
    public int hashCode() {
        return Objects.hash(workSpecId, generation);
    }
}
