/*
 * Declares a class with no properties or methods, so instances hold no data.
 */
package kalyan786.matka_.models

public class StarLineTimingModel
{
}
