/*
 * Tests automation, which runs on an agent of the device's own: the test waits for the agent to
 * react, while a change of daylight or outside temperature made during automation is checked at
 * once. After automation stops, an agent tick passes and the device must stay off.
 */
package bdm.model.onoffdevices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import bdm.simulator.utilities.DayTimeSlot;

import java.util.function.BooleanSupplier;

import org.junit.Test;

public class AutomationTest {

    /** Longer than a tick of the agent. */
    private static final long AGENT_TICK = 1500;

    private static void waitUntil(final BooleanSupplier condition) throws InterruptedException {
        // Up to 50 polls 100 ms apart, about five seconds, followed by a final check that fails
        // the test.
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void aLampLightsAsMuchAsTheDaylightLacksWhileAutomating() throws Exception {
        // An outer brightness of 3 leads to a brightness of 7; full daylight switches the lamp off
        // at once, with no wait.
        final Lamp lamp = new ProbabilityLamp();
        lamp.setOuterBrightness(3);
        assertFalse(lamp.isTurnedOn());
        lamp.startAutoManagement();
        waitUntil(lamp::isTurnedOn);
        assertEquals(7, lamp.getBrightness());
        lamp.setOuterBrightness(DayTimeSlot.MAX_BRIGHTNESS_LEVEL);
        assertFalse(lamp.isTurnedOn());
        lamp.stopAutoManagement();
        assertFalse(lamp.isAutomating());
        lamp.setOuterBrightness(1);
        Thread.sleep(AGENT_TICK);
        assertFalse(lamp.isTurnedOn());
    }

    @Test
    public void theHeaterIsOnWhileOutsideIsColderThanItKeepsInside() throws Exception {
        // Heater is a single shared instance. At level 8 the switching point lies between 26.9 and
        // 27.2 degrees outside, and at level 1 the heater is off with 26.9 outside.
        final Heater heater = Heater.getHeater();
        heater.setOutsideTemperature(5);
        heater.startAutoManagement();
        waitUntil(heater::isTurnedOn);
        heater.setHeaterTemperature(8);
        heater.setOutsideTemperature(27.2);
        assertFalse(heater.isTurnedOn());
        heater.setOutsideTemperature(26.9);
        assertTrue(heater.isTurnedOn());
        heater.setHeaterTemperature(1);
        assertFalse(heater.isTurnedOn());
        heater.stopAutoManagement();
        heater.setOutsideTemperature(-10);
        Thread.sleep(AGENT_TICK);
        assertFalse(heater.isTurnedOn());
    }
}
