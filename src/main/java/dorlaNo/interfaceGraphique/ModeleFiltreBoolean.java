package dorlaNo.interfaceGraphique;

import javax.swing.table.AbstractTableModel;

/**
 * Model for a single row of checkboxes, one per column. A true value means the filter for that
 * column is active.
 */
public class ModeleFiltreBoolean extends  AbstractTableModel{

	private static final long serialVersionUID = 1L;

	private int nbRubrique;
	private Boolean[] tab;
	public ModeleFiltreBoolean (int nbRubrique){
		this.nbRubrique=nbRubrique;
		// Every entry starts at false, so no filter is active until a box is ticked.
		tab= new Boolean[nbRubrique];
		for (int i=0;i<tab.length;i++){
			tab[i]=false;
		}
	}


	/* (non-Javadoc)
	 * @see javax.swing.table.TableModel#getRowCount()
	 */
	@Override
	public int getRowCount() {
		return 1;
	}

	/* (non-Javadoc)
	 * @see javax.swing.table.TableModel#getColumnCount()
	 */
	@Override
	public int getColumnCount() {return nbRubrique;}

	/* (non-Javadoc)
	 * @see javax.swing.table.AbstractTableModel#getColumnName(int)
	 */
	public String getColumnName(int column) {
		return "filtre actif ";
	}

	/* (non-Javadoc)
	 * @see javax.swing.table.AbstractTableModel#getColumnClass(int)
	 */
	@Override
	public Class<?> getColumnClass(int columnIndex){
		return Boolean.class;
	}

	/* (non-Javadoc)
	 * @see javax.swing.table.AbstractTableModel#isCellEditable(int, int)
	 */
	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) {

		return true;
	}

	/* (non-Javadoc)
	 * @see javax.swing.table.TableModel#getValueAt(int, int)
	 */
	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {

		return tab[columnIndex];
	}
	/* (non-Javadoc)
	 * @see javax.swing.table.TableModel#setValueAt(java.lang.Object, int, int)
	 */
	@Override
	public void setValueAt(Object value, int rowIndex, int columnIndex){
		// A non-Boolean value throws ClassCastException here. Column indices at or beyond
		// nbRubrique throw out of bounds.
		tab[columnIndex]=(Boolean)value;

	}
	/**
	 * retourne la liste des filtre active
	 * @return le tableau des filtre actif par colone
	 */
	public Boolean[] getTab() {

		// This returns the array itself, not a copy, so the caller sees every later change.
		return tab;
	}

}
