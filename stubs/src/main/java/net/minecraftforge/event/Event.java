// Stand-in for the host (Forge): only what the mod calls, not the real class.
package net.minecraftforge.event;

public class Event {
    private boolean canceled;

    public enum Result {
        DENY, DEFAULT
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean cancel) {
        canceled = cancel;
    }
}
