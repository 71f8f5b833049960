/*
 * Chain end that always reports version 1, the speed-up package.
 */
package app.download.task.chain;

public class FallbackVersionLink implements ChainLink {

	@Override
	public ChainLink next() {
		return null;
	}

	@Override
	public int version() {
		return 1;
	}
}
