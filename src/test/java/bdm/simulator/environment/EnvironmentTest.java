/*
 * Checks StandardTime rollover, DayTime field limits and the shared Environment clock, which after
 * a weather file and start date are set runs in the background and notifies observers with "time"
 * and then "weather". The clock test reads these events from a queue, so each step waits for its
 * notification.
 */
package bdm.simulator.environment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import bdm.simulator.date.IDay;
import bdm.simulator.datetime.DayTime;
import bdm.simulator.readenvironment.ReadEnvironmentFromFile;
import bdm.simulator.time.ITime;
import bdm.simulator.time.StandardTime;

import java.util.Arrays;
import java.util.NoSuchElementException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class EnvironmentTest {

    /**
     * The year is fixed at 2023, which is not a leap year, so 29 February below is out of range.
     */
    private static DayTime.Builder dayTime(final int day, final int month, final int hours, final int minutes,
            final int seconds) {
        return new DayTime.Builder().day(day).month(month).year(2023).hours(hours).minutes(minutes).seconds(seconds);
    }

    @Test
    public void timeCarriesEachUnitAndTellsMidnight() {
        final ITime time = new StandardTime(10, 59, 59);
        assertTrue(time.increment());
        assertEquals(Arrays.asList(11, 0, 0), Arrays.asList(time.getHours(), time.getMinutes(), time.getSeconds()));
        final ITime lastSecond = new StandardTime(23, 59, 59);
        // At 23:59:59 the step wraps to 00:00:00 and increment returns false, which marks the end
        // of the day.
        assertFalse(lastSecond.increment());
        assertEquals(Arrays.asList(0, 0, 0), Arrays.asList(lastSecond.getHours(), lastSecond.getMinutes(),
                lastSecond.getSeconds()));
    }

    @Test
    public void dayTimeRefusesFieldsOutOfRange() {
        for (final DayTime.Builder builder : Arrays.asList(dayTime(29, 2, 0, 0, 0), dayTime(1, 13, 0, 0, 0),
                dayTime(1, 1, 24, 0, 0), dayTime(1, 1, 0, 60, 0), dayTime(1, 1, 0, 0, -1))) {
            assertThrows(IllegalArgumentException.class, builder::build);
        }
    }

    @Test
    public void theClockMovesTheDayOnAtMidnightAndKeepsItsSpeedAcrossPause() throws Exception {
        // Environment is a shared instance, so getDay throws until some date has been set.
        final Environment environment = Environment.getEnvironment();
        assertThrows(NoSuchElementException.class, environment::getDay);
        environment.setFile(new ReadEnvironmentFromFile("data/weather.txt"));
        environment.setDateTime(dayTime(31, 12, 22, 0, 0).build());
        for (int i = 0; i < 4; i++) {
            environment.accelerateSimulation();
        }
        final BlockingQueue<Object> events = new LinkedBlockingQueue<>();
        // The observer queues each argument, so the test waits up to five seconds per event; a
        // missing event gives null and fails.
        environment.addObserver((o, arg) -> events.add(arg));

        environment.startSimulation();
        assertEquals("time", events.poll(5, TimeUnit.SECONDS));
        environment.stopSimulation();
        // The weather event still arrives after stopping, and the clock has crossed 31 December
        // 22:00 into 1 January 2024.
        assertEquals("weather", events.poll(5, TimeUnit.SECONDS));
        final IDay day = environment.getDay();
        assertEquals(Arrays.asList(1, 1, 2024), Arrays.asList(day.getDay(), day.getMonth(), day.getYear()));
        assertEquals(1, environment.getTime().getHours());

        // The raised speed survives the pause, taking the clock from 01:00 to 04:00.
        environment.startSimulation();
        assertEquals("time", events.poll(5, TimeUnit.SECONDS));
        assertEquals("weather", events.poll(5, TimeUnit.SECONDS));
        environment.stopSimulation();
        assertEquals(4, environment.getTime().getHours());

        // Four decelerations undo the four accelerations, so one run advances only a second, from
        // 04:00:00 to 04:00:01.
        for (int i = 0; i < 4; i++) {
            environment.decelerateSimulation();
        }
        environment.startSimulation();
        assertEquals("time", events.poll(5, TimeUnit.SECONDS));
        environment.stopSimulation();
        assertEquals(Arrays.asList(4, 0, 1), Arrays.asList(environment.getTime().getHours(),
                environment.getTime().getMinutes(), environment.getTime().getSeconds()));
    }
}
