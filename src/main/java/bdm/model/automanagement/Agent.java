package bdm.model.automanagement;

/**
 * This class represents auto management of our device.
 */
public abstract class Agent extends Thread {

    private static final long TICK = 1000;
    /**
     * Volatile so a stop requested from another thread is seen by the loop in run.
     */
    private volatile boolean start = true;

    /**
     * If a factor is true start the action to manage the device, so if the temperature is low we'll start the heater. 
     */
    @Override
    public void run() {
        // The flag is only checked between ticks, so after stopAutomating at most one more check
        // can run, up to about a second later.
        while (start) {
            checkFactor();
            try {
                // Interruptions are ignored; only stopAutomating ends the loop.
                Thread.sleep(TICK);
            } catch (InterruptedException e) {
            }
        }
    }

    /**
     * Checks if a factor is true or not so if the temperature is low or not.
     */
    protected abstract void checkFactor();
    

    /**
     * Set start to false so stopping the auto management.
     */
    public void stopAutomating() {
        this.start = false;
    }
}
