/*
 * Chain end that always reports version 2, the standard package.
 */
package app.download.task.chain;

public class DefaultVersionLink implements ChainLink {

	@Override
	public ChainLink next() {
		return null;
	}

	@Override
	public int version() {
		return 2;
	}
}
