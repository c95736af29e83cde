/*
 * Unit tests of single devices and of Model, with no GUI and no running clock: each time-dependent
 * method is given explicit LocalDateTime values built from one fixed noon. They cover breaking
 * after a use limit and repair, programmed switch-on and switch-off times, the fixed cycles of two
 * appliances, and the way Model routes each call to the device stored under a key.
 */
package bdm.model.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import bdm.model.offdevices.Television;
import bdm.model.ondevices.Dishwasher;
import bdm.model.ondevices.WashingMachine;
import bdm.model.onoffdevices.ExpirationTimeLamp;
import bdm.model.onoffdevices.LimitedLamp;
import bdm.model.onoffdevices.Oven;

import java.time.LocalDateTime;
import java.util.NoSuchElementException;

import org.junit.Test;

public class ModelTest {

    private static final LocalDateTime NOON = LocalDateTime.of(2023, 7, 10, 12, 0);

    @Test
    public void aBrokenDeviceThrowsAtSwitchOnUntilItIsFixed() throws Exception {
        // Two full on/off cycles use up the limit; the third turnOn throws an exception that
        // carries the lamp, which is left broken and off until fixDevice lets it switch on again.
        final LimitedLamp lamp = new LimitedLamp(2);
        for (int i = 0; i < 2; i++) {
            lamp.turnOn();
            lamp.turnOff();
        }
        assertSame(lamp, assertThrows(DeviceIsOverException.class, lamp::turnOn).getDevice());
        assertTrue(lamp.isBroken());
        assertFalse(lamp.isTurnedOn());
        lamp.fixDevice();
        lamp.turnOn();
        assertTrue(lamp.isTurnedOn());
    }

    @Test
    public void anExpirationTimeLampBreaksOnceItsHoursOnAreUsed() throws Exception {
        // Time on is measured from the dates passed in, not from the wall clock: 12:00 to 13:00
        // gives one hour, an on/off pair at 17:00 gives none, and 17:00 to 18:00 gives the second
        // hour, which uses up the limit of two.
        final ExpirationTimeLamp lamp = new ExpirationTimeLamp(2);
        lamp.setCurrentDate(NOON);
        lamp.turnOn();
        lamp.setCurrentDate(NOON.plusHours(1));
        lamp.turnOff();
        lamp.setCurrentDate(NOON.plusHours(5));
        lamp.turnOn();
        lamp.turnOff();
        lamp.turnOn();
        lamp.setCurrentDate(NOON.plusHours(6));
        lamp.turnOff();
        assertThrows(DeviceIsOverException.class, lamp::turnOn);
        lamp.fixDevice();
        lamp.turnOn();
    }

    @Test
    public void programmedTimesFireAtOrAfterTheirTimeAndOnce() {
        // A programmed time fires at or after its instant but not before it, and only once; for
        // the dishwasher, firing also clears its programmed switch-on.
        final Television television = new Television();
        television.setProgOff(NOON);
        assertFalse(television.checkTurnOff(NOON.minusSeconds(1)));
        assertTrue(television.checkTurnOff(NOON.plusMinutes(1)));
        assertFalse(television.checkTurnOff(NOON.plusMinutes(2)));
        final Oven oven = new Oven();
        oven.setProgOn(NOON);
        assertFalse(oven.checkTurnOn(NOON.minusSeconds(1)));
        assertTrue(oven.checkTurnOn(NOON));
        assertFalse(oven.checkTurnOn(NOON));
        final Dishwasher dishwasher = new Dishwasher();
        dishwasher.setProgOn(NOON);
        assertTrue(dishwasher.checkTurnOn(NOON));
        assertFalse(dishwasher.isProgOn());
    }

    @Test
    public void theDishwasherAndTheWashingMachineStopAfterTheirCycle() throws Exception {
        // The dishwasher's cycle lasts two hours, 119 minutes being too early, and is timed from
        // the first check after turnOn, which is why the check at NOON+3h right after the restart
        // is false. The washing machine's cycle lasts 90 minutes.
        final Dishwasher dishwasher = new Dishwasher();
        assertFalse(dishwasher.checkTurnOff(NOON));
        dishwasher.turnOn();
        assertFalse(dishwasher.checkTurnOff(NOON));
        assertFalse(dishwasher.checkTurnOff(NOON.plusMinutes(119)));
        assertTrue(dishwasher.checkTurnOff(NOON.plusHours(2)));
        dishwasher.turnOff();
        dishwasher.turnOn();
        assertFalse(dishwasher.checkTurnOff(NOON.plusHours(3)));
        final WashingMachine washingMachine = new WashingMachine();
        washingMachine.turnOn();
        assertFalse(washingMachine.checkTurnOff(NOON));
        assertTrue(washingMachine.checkTurnOff(NOON.plusMinutes(90)));
    }

    @Test
    public void theModelSendsEachCallToTheProgramTypeOfTheDevice() throws Exception {
        // Devices are keyed by strings; a call the device does not take is ignored, so the
        // television keeps no switch-on and the dishwasher keeps no switch-off, and reading that
        // missing switch-off throws NoSuchElementException.
        final Model<String> model = new Model<>();
        model.addDevice("television", new Television());
        model.addDevice("dishwasher", new Dishwasher());
        model.addDevice("oven", new Oven());
        model.setProgOn("television", NOON);
        model.setProgOn("dishwasher", NOON);
        model.setProgOn("oven", NOON);
        model.setProgOff("dishwasher", NOON);
        model.setProgOff("oven", NOON.plusHours(1));
        assertFalse(model.isProgOn("television"));
        assertEquals(NOON, model.getProgOn("dishwasher"));
        assertThrows(NoSuchElementException.class, () -> model.getProgOff("dishwasher"));
        assertTrue(model.getDescription("oven").contains("Programmed off: " + NOON.plusHours(1)));
        assertTrue(model.getDescription("oven").contains("Programmed on: " + NOON));
        assertTrue(model.checkTurnOn("oven", NOON));
        model.turnOn("oven");
        model.turnOn("dishwasher");
        assertFalse(model.checkTurnOff("oven", NOON));
        assertTrue(model.checkTurnOff("oven", NOON.plusHours(1)));
        assertFalse(model.checkTurnOff("dishwasher", NOON));
        assertTrue(model.checkTurnOff("dishwasher", NOON.plusHours(2)));
    }
}
