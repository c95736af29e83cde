package bdm.simulator.environment;

import bdm.simulator.date.Day;
import bdm.simulator.date.IDay;
import bdm.simulator.datetime.DayTime;
import bdm.simulator.place.ICity;
import bdm.simulator.readenvironment.IReadEnvironment;
import bdm.simulator.time.FastTime;
import bdm.simulator.time.FasterTime;
import bdm.simulator.time.FastestTime;
import bdm.simulator.time.ITime;
import bdm.simulator.time.StandardTime;
import bdm.simulator.weather.IWeather;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;
import java.util.Observable;
import java.util.Optional;
import java.util.function.Function;

/**
 * 
 * The Class Environment. The one simulated clock: while it runs it ticks once a second, moving the
 * time on by the step of its speed level, and tells its observers "time" at each tick and
 * "weather" at the first tick after a start and whenever the hour changes.
 * 
 */
public final class Environment extends Observable implements IEnvironment {

    /**
     * One tick of real time, in milliseconds.
     */
    private static final long TICK = 1000;
    private static final String TIME_CHANGED = "time";
    private static final String WEATHER_CHANGED = "weather";
    /**
     * The time classes of the speed levels, slowest first: a second, a minute, an hour and three
     * hours a tick.
     */
    private static final List<Function<ITime, ITime>> SPEEDS = Arrays.asList(StandardTime::new, FastTime::new,
            FasterTime::new, FastestTime::new);
    /**
     * The one instance; the constructor is private.
     */
    private static final Environment ENVIRONMENT = new Environment();

    private IReadEnvironment file;
    /**
     * Empty until setDateTime, so getDay before it throws NoSuchElementException.
     */
    private Optional<IDay> day = Optional.empty();
    private ITime time;
    /**
     * Empty means not read yet for the current tick; getWeather fills it on demand.
     */
    private Optional<IWeather> weather = Optional.empty();
    /**
     * Index into SPEEDS, always kept between 0 and its last index.
     */
    private int speedLevel;
    /**
     * Present only while a clock thread is meant to run, so at most one is started at a time.
     */
    private Optional<Clock> clock = Optional.empty();

    private Environment() {
    }

    /**
     * @return the one environment
     */
    public static Environment getEnvironment() {
        return ENVIRONMENT;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public synchronized void setFile(final IReadEnvironment file) {
        this.file = file;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public synchronized ICity getCity() {
        return this.file.getCity();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public synchronized void setDateTime(final DayTime dayTime) {
        this.day = Optional.of(dayTime.getDay());
        // Wraps the time in the class of the current speed, so its increment uses that speed's
        // step.
        this.time = SPEEDS.get(this.speedLevel).apply(dayTime.getTime());
        // The old reading belongs to the old date and time, so the next getWeather reads again.
        this.weather = Optional.empty();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public synchronized IDay getDay() {
        return this.day.get();
    }

    /**
     * {@inheritDoc} A copy, so that the clock's own time changes only by its ticks.
     */
    @Override
    public synchronized ITime getTime() {
        return SPEEDS.get(this.speedLevel).apply(this.time);
    }

    /**
     * {@inheritDoc} It is read from the file once for each tick and kept.
     */
    @Override
    public synchronized IWeather getWeather() {
        if (!this.weather.isPresent()) {
            try {
                this.weather = Optional.of(this.file.getWeather(this.day.get(), this.time));
            } catch (IOException e) {
                // Rethrown unchecked; on the clock thread, an exception that is not caught ends
                // it.
                throw new UncheckedIOException(e);
            }
        }
        return this.weather.get();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public synchronized void startSimulation() {
        // A second start while running does nothing.
        if (!this.clock.isPresent()) {
            this.clock = Optional.of(new Clock());
            this.clock.get().start();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public synchronized void stopSimulation() {
        // The flag is checked after each sleep, so a stop during a sleep skips the pending tick;
        // the thread is not interrupted.
        this.clock.ifPresent(c -> c.ticking = false);
        this.clock = Optional.empty();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public synchronized void accelerateSimulation() {
        this.setSpeedLevel(this.speedLevel + 1);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public synchronized void decelerateSimulation() {
        this.setSpeedLevel(this.speedLevel - 1);
    }

    private void setSpeedLevel(final int level) {
        // Clamped, so accelerating past the fastest or decelerating past the slowest keeps the end
        // level: -1 gives 0 and 4 gives 3.
        this.speedLevel = Math.max(0, Math.min(SPEEDS.size() - 1, level));
        // Rebuilds the time in the new speed's class, keeping its value but changing its step.
        this.time = SPEEDS.get(this.speedLevel).apply(this.time);
    }

    /**
     * Moves the time on by one step and the day on past midnight.
     * 
     * @return true if the hour changed
     */
    private synchronized boolean step() {
        // Read before the increment to tell whether the step crossed into another hour.
        final int hour = this.time.getHours();
        // A false increment means the time wrapped past midnight, so the day moves on.
        if (!this.time.increment()) {
            // LocalDate handles the month and year ends, for example 31/12 moves to 1/1 of the
            // next year.
            final LocalDate next = LocalDate.of(this.day.get().getYear(), this.day.get().getMonth(), this.day.get().getDay())
                    .plusDays(1);
            this.day = Optional.of(new Day.Builder().day(next.getDayOfMonth()).month(next.getMonthValue())
                    .year(next.getYear()).build());
        }
        // The old reading belongs to the old time, so the next getWeather reads the file again.
        this.weather = Optional.empty();
        return hour != this.time.getHours();
    }

    private void tick(final boolean first) {
        final boolean newHour = this.step();
        // Observable notifies only after setChanged, and notifying clears the flag, so each
        // notification needs its own call.
        this.setChanged();
        this.notifyObservers(TIME_CHANGED);
        // Reads the weather before the weather notification, so observers find it already kept for
        // this tick.
        this.getWeather();
        // The first tick after a start sends weather even within the same hour, so observers get
        // it at once.
        if (first || newHour) {
            this.setChanged();
            this.notifyObservers(WEATHER_CHANGED);
        }
    }

    /**
     * The thread that ticks until it is stopped; observers are told outside the environment's lock.
     */
    private class Clock extends Thread {

        /**
         * Volatile because stopSimulation sets it from another thread while run reads it.
         */
        private volatile boolean ticking = true;

        @Override
        public void run() {
            boolean first = true;
            while (this.ticking) {
                try {
                    Thread.sleep(TICK);
                } catch (InterruptedException e) {
                    // An interrupt ends the thread without a last tick.
                    return;
                }
                // Checked again after the sleep so that a stop during the sleep brings no tick.
                if (this.ticking) {
                    tick(first);
                    first = false;
                }
            }
        }
    }
}
