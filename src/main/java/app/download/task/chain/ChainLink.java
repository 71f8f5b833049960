package app.download.task.chain;

/**
 * A link returning 0 passes the choice to next(); a null next() ends the chain.
 */
public interface ChainLink {

	ChainLink next();

	/**
	 * @return 0.无 1.加速 2.原始
	 */
	int version();

}
