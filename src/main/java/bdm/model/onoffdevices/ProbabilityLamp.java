package bdm.model.onoffdevices;

/**
 * This class reproduces a lamp that breaks by the random rule of every device.
 */
public class ProbabilityLamp extends Lamp {
}
